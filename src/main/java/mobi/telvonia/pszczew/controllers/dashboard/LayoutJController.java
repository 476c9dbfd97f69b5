/*
 * Builds a dashboard of diamond-shaped cards by rotating square card views -45 degrees and placing
 * them with RelativeLayout rules inside a scrolling container. setupViews first sizes the cells
 * from the display width. It then places the first three cards: two in the top corners and one
 * centered below them, plus two overlay views of the third card that hang half off the side edges.
 * Any further cards go to addDiamondRow in groups of three, and each row is chained below the view
 * id returned for the previous row. addDiamondRow reads cellSize, rowWidth and sideMargin, so it
 * must run only after setupViews has computed them.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.cards.DashboardCard;
import mobi.telvonia.pszczew.utils.ViewUtils;

public class LayoutJController extends DashboardController {

    /**
     * Every diamond, overlay and spacer is added to this container, and its BELOW rules need each
     * anchor view to have a real id.
     */
    @BindView(R.id.main_layout_container_j)
    protected RelativeLayout relativeLayoutDiamond;
    @BindView(R.id.main_layout_scroll_j)
    protected ScrollView scrollView;

    private int screenWidth;
    private double diamondScale;
    private double gapRatio;
    /**
     * Side of each square card view, chosen so that once the square is rotated its diagonal,
     * cellSize times the square root of two, is about rowWidth.
     */
    private int cellSize;
    /**
     * Horizontal extent of a rotated cell, equal to diamondScale of the screen width.
     */
    private int rowWidth;
    /**
     * Edge inset for the side diamonds: the gap fraction of the screen plus half the amount by
     * which the rotated diamond overhangs its square layout box.
     */
    private int sideMargin;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_j;
    }

    @Override
    protected void setupViews() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        diamondScale = 0.44;
        gapRatio = 0.03;
        // Example for a 1080 px wide screen: 1080 * 0.44 = 475.2, and 475.2 / 1.414 gives cellSize
        // 336. rowWidth is 475, and sideMargin is 32 + (475 - 336) / 2 = 32 + 69 = 101.
        cellSize = (int)(screenWidth * diamondScale / Math.sqrt(2));
        rowWidth = (int)(screenWidth * diamondScale);
        sideMargin = (int)(screenWidth * gapRatio) + (rowWidth - cellSize) / 2;

        // Only a null element is guarded here, and each later card is placed only if the cards
        // before it were present.
        DashboardCard card = cards.get(0);
        if (card != null) {
            final View diamondView = ViewUtils.createCardView(card, getContext());
            // The rotation pivots on the view's center, so the layout box stays a cellSize square
            // while the drawn diamond extends about (rowWidth - cellSize) / 2 beyond it on each
            // side.
            diamondView.setRotation(-45);
            // The theme's action bar height is read so the first row starts below the bar; the
            // TypedArray must be recycled once the value is read.
            TypedArray styledAttributes = getActivity().getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.actionBarSize});
            int actionBarSize = (int) styledAttributes.getDimension(0, 0);
            styledAttributes.recycle();
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    cellSize, cellSize);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            // Top margin is 8% of the screen width plus the action bar height, for example 86 px
            // plus the bar height on a 1080 px screen.
            param.setMargins(
                    sideMargin,
                    (int)(screenWidth * 0.08) + actionBarSize,
                    0, 0);
            diamondView.setLayoutParams(param);
            relativeLayoutDiamond.addView(diamondView);

            card = cards.get(1);
            if (card != null) {
                final View diamondView2 = ViewUtils.createCardView(card, getContext());
                diamondView2.setRotation(-45);
                RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                        cellSize, cellSize);

                // Mirrors the first diamond: the inset goes on the right margin, and the view is
                // aligned to the parent's right edge.
                param2.setMargins(
                        0,
                        (int)(screenWidth * 0.08) + actionBarSize,
                        sideMargin,
                        0);
                param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                diamondView2.setLayoutParams(param2);
                relativeLayoutDiamond.addView(diamondView2);


                card = cards.get(2);
                if (card != null) {
                    final View diamondView3 = ViewUtils.createCardView(card, getContext());
                    diamondView3.setRotation(-45);


                    // Ids are assigned before the BELOW rules below call diamondView.getId(),
                    // because addRule stores the id value at the moment it is called.
                    // View.generateViewId exists only from API 17, so older devices use the helper
                    // instead.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        diamondView.setId(ViewUtils.createLegacyViewId());
                        diamondView2.setId(ViewUtils.createLegacyViewId());
                        diamondView3.setId(ViewUtils.createLegacyViewId());
                    } else {
                        diamondView.setId(View.generateViewId());
                        diamondView2.setId(View.generateViewId());
                        diamondView3.setId(View.generateViewId());
                    }

                    // Worked offset for a 1080 px screen: -(336 / 4 - (475 / 7 - 336 / 7)) = -(84
                    // - (67 - 48)) = -65 px.
                    RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(
                            cellSize, cellSize);
                    // Negative top margin pulls the row up so the rotated diamonds interlock
                    param3.setMargins(0, (cellSize / 4 - (rowWidth / 7 - cellSize / 7)) * -1, 0, 0);

                    param3.addRule(RelativeLayout.BELOW, diamondView.getId());
                    // The third diamond sits centered between the two upper ones and below them.
                    param3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    diamondView3.setLayoutParams(param3);
                    relativeLayoutDiamond.addView(diamondView3);

                    // The two overlay views are built from the same third card as the center
                    // diamond.
                    card = cards.get(2);
                    final View diamondView4 = ViewUtils.createCardOverlay(card, getContext());
                    diamondView4.setRotation(-45);
                    RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(
                            cellSize, cellSize);
                    param4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    param4.addRule(RelativeLayout.BELOW, diamondView.getId());

                    // The right margin of -cellSize / 2 (-168 px in the example) pushes this
                    // overlay half past the container's right edge.
                    param4.setMargins(0, (cellSize / 4 - (rowWidth / 7 - cellSize / 7)) * -1, cellSize / 2 * -1, 0);

                    diamondView4.setLayoutParams(param4);
                    relativeLayoutDiamond.addView(diamondView4);

                    card = cards.get(2);
                    final View diamondView5 = ViewUtils.createCardOverlay(card, getContext());
                    diamondView5.setRotation(-45);
                    RelativeLayout.LayoutParams param5 = new RelativeLayout.LayoutParams(
                            cellSize, cellSize);
                    param5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    param5.addRule(RelativeLayout.BELOW, diamondView.getId());

                    // Mirror of the right overlay: the negative left margin pushes it half past
                    // the left edge.
                    param5.setMargins(cellSize / 2 * -1, (cellSize / 4 - (rowWidth / 7 - cellSize / 7)) * -1, 0, 0);
                    diamondView5.setLayoutParams(param5);
                    relativeLayoutDiamond.addView(diamondView5);

                    // Anchor id for the next row; it starts at the center diamond because that
                    // view is the lowest one placed so far.
                    int lastCreatedId = diamondView3.getId();

                    // With three or fewer cards no extra rows and no bottom spacer are added.
                    if(cards.size() > 3) {
                        // Remaining cards go in rows of three: left, right and a center diamond below them
                        for(int row = 1; row <= cards.size() / 3; row++) {
                            DashboardCard leftCard = null;
                            DashboardCard rightCard = null;
                            DashboardCard centerCard = null;

                            // Example: with 8 cards the loop runs rows 1 and 2. Row 1 takes
                            // indexes 3, 4 and 5; row 2 takes 6 and 7 and has no center. With 9
                            // cards, row 3 starts at index 9, so all three are null and the anchor
                            // comes back unchanged.
                            if(row*3 < cards.size()) leftCard = cards.get(row*3);
                            if(row*3 + 1 < cards.size()) rightCard = cards.get(row*3 + 1);
                            if(row*3 + 2 < cards.size()) centerCard = cards.get(row*3 + 2);
                            // The returned id becomes the BELOW anchor for the next row and for
                            // the spacer.
                            lastCreatedId = addDiamondRow(leftCard, rightCard, centerCard, lastCreatedId);
                        }

                        // An empty spacer sideMargin tall goes below the last view, so the scroll
                        // content ends with padding after the final diamond.
                        final View spaceView = new View(getContext());
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sideMargin);
                        params.addRule(RelativeLayout.BELOW, lastCreatedId);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        spaceView.setLayoutParams(params);
                        relativeLayoutDiamond.addView(spaceView);
                        // Both the container and the scroll view are asked to redraw and
                        // re-measure so the scroll range includes the views just added.
                        relativeLayoutDiamond.invalidate();
                        relativeLayoutDiamond.requestLayout();
                        scrollView.requestLayout();
                        scrollView.invalidate();
                    }
                }
            }
        }
    }

    /**
     * Places one row of up to three diamonds below previousViewId and returns the id of the lowest
     * view it added, or previousViewId if it added none. A missing card stops the row at that
     * point.
     */
    private int addDiamondRow(DashboardCard cardLeft, DashboardCard cardRight, DashboardCard cardCenter, int previousViewId) {
        // Without a left card nothing is added, and the previous anchor stays in place for the
        // caller.
        if(cardLeft == null) return previousViewId;

        final View diamondViewLeft = ViewUtils.createCardView(cardLeft, getContext());
        diamondViewLeft.setRotation(-45);
        RelativeLayout.LayoutParams paramLeft = new RelativeLayout.LayoutParams(
                cellSize, cellSize);
        paramLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Both side diamonds hang below the previous anchor and get the same negative top margin
        // as in setupViews, so the rows interlock.
        paramLeft.addRule(RelativeLayout.BELOW, previousViewId);

        paramLeft.setMargins(
                sideMargin,
                (cellSize / 4 - (rowWidth / 7 - cellSize / 7)) * -1,
                0, 0);

        diamondViewLeft.setLayoutParams(paramLeft);
        relativeLayoutDiamond.addView(diamondViewLeft);

        // The id is assigned after addView but before any use: the center diamond's BELOW rule and
        // the return value both depend on it.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            diamondViewLeft.setId(ViewUtils.createLegacyViewId());
        } else {
            diamondViewLeft.setId(View.generateViewId());
        }

        // With no right card, the left diamond is the end of the row and becomes the next anchor.
        if(cardRight == null) return diamondViewLeft.getId();
        final View diamondViewRight = ViewUtils.createCardView(cardRight, getContext());
        diamondViewRight.setRotation(-45);
        RelativeLayout.LayoutParams paramRight= new RelativeLayout.LayoutParams(
                cellSize, cellSize);

        paramRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramRight.addRule(RelativeLayout.BELOW, previousViewId);
        paramRight.setMargins(
                0,
                (cellSize / 4 - (rowWidth / 7 - cellSize / 7)) * -1,
                sideMargin,
                0);
        diamondViewRight.setLayoutParams(paramRight);
        relativeLayoutDiamond.addView(diamondViewRight);

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            diamondViewRight.setId(ViewUtils.createLegacyViewId());
        } else {
            diamondViewRight.setId(View.generateViewId());
        }

        // With no center card, the right diamond's id is returned; it shares the left diamond's
        // top margin and anchor, so both end at the same height.
        if(cardCenter == null) return diamondViewRight.getId();
        final View diamondViewCenter = ViewUtils.createCardView(cardCenter, getContext());
        diamondViewCenter.setRotation(-45);

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            diamondViewCenter.setId(ViewUtils.createLegacyViewId());
        } else {
            diamondViewCenter.setId(View.generateViewId());
        }

        RelativeLayout.LayoutParams paramCenter = new RelativeLayout.LayoutParams(
                cellSize, cellSize);
        paramCenter.setMargins(0, (cellSize / 4 - (rowWidth / 7 - cellSize / 7)) * -1, 0, 0);

        // The center diamond is anchored to this row's left diamond, not to previousViewId, so it
        // sits one step lower.
        paramCenter.addRule(RelativeLayout.BELOW, diamondViewLeft.getId());
        paramCenter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        diamondViewCenter.setLayoutParams(paramCenter);
        relativeLayoutDiamond.addView(diamondViewCenter);

        // The two edge overlays of the center card repeat the placement used for the third card in
        // setupViews.
        final View diamondView4 = ViewUtils.createCardOverlay(cardCenter, getContext());
        diamondView4.setRotation(-45);
        RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(
                cellSize, cellSize);
        param4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param4.addRule(RelativeLayout.BELOW, diamondViewLeft.getId());

        param4.setMargins(0, (cellSize / 4 - (rowWidth / 7 - cellSize / 7)) * -1, cellSize / 2 * -1, 0);

        diamondView4.setLayoutParams(param4);
        relativeLayoutDiamond.addView(diamondView4);
        relativeLayoutDiamond.invalidate();

        final View diamondView5 = ViewUtils.createCardOverlay(cardCenter, getContext());
        diamondView5.setRotation(-45);
        RelativeLayout.LayoutParams param5 = new RelativeLayout.LayoutParams(
                cellSize, cellSize);
        param5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        param5.addRule(RelativeLayout.BELOW, diamondViewLeft.getId());

        param5.setMargins(cellSize / 2 * -1, (cellSize / 4 - (rowWidth / 7 - cellSize / 7)) * -1, 0, 0);
        diamondView5.setLayoutParams(param5);
        relativeLayoutDiamond.addView(diamondView5);
        relativeLayoutDiamond.invalidate();

        // The center diamond is the lowest view in a full row, so the next row or the spacer hangs
        // below it.
        return diamondViewCenter.getId();
    }
}
