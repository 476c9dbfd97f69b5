/*
 * Lists the coupons and coupon categories under one parent. The parent id travels in the
 * controller's args bundle, and onCreateView sends it with getCoupons. The reply replaces the
 * coupons list that the inner adapter renders. A tapped category pushes a new CategoriesController
 * for its own id, so nested levels stack as controllers. A tapped coupon pushes its details with
 * the row position. An empty body or failed call shows a toast and leaves the list as it was.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.category_coupons.details.CouponDetailsController;
import mobi.telvonia.pszczew.controllers.category_coupons.list.model.Coupon;
import mobi.telvonia.pszczew.utils.ApiUtils;
import mobi.telvonia.pszczew.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Modul kuponow: kategorie i kupony jednego rodzica (coupons/list). Kategoria otwiera liste pod
 * nia, kupon jego szczegoly.
 */
public class CategoriesController extends Controller {

    /**
     * Keeping the parent id in the args bundle lets it survive when Conductor restores the
     * controller from saved state.
     */
    private static final String KEY_PARENT_ID = "parent_id";

    /**
     * Backing list shared by the network callback and the adapter; it is only ever replaced as a
     * whole.
     */
    private final List<Coupon> coupons = new ArrayList<>();

    private final CouponsAdapter adapter = new CouponsAdapter();

    /**
     * Starts with an empty bundle so withParentId has args to write into.
     */
    public CategoriesController() {
        super(new Bundle());
    }

    /**
     * Conductor re-creates controllers through a Bundle constructor, passing the saved args back
     * in.
     */
    public CategoriesController(Bundle args) {
        super(args);
    }

    /**
     * Returns this so the id can be set inline while building the controller, as openCoupon does.
     */
    public CategoriesController withParentId(int parentId) {
        getArgs().putInt(KEY_PARENT_ID, parentId);
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_coupons_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.coupons_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        JsonObject params = ApiUtils.createParams(getActivity());
        // Without withParentId, getInt falls back to 0, so parent_id 0 is sent.
        params.addProperty("parent_id", getArgs().getInt(KEY_PARENT_ID));
        ApiClient.createService(ApiService.class).getCoupons(params).enqueue(new Callback<List<Coupon>>() {
            @Override
            public void onResponse(Call<List<Coupon>> call, Response<List<Coupon>> response) {
                // A reply without a parsed body takes the same error path as a failed call.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                // Clearing before adding replaces the whole list; notifyDataSetChanged then
                // rebinds every row.
                coupons.clear();
                coupons.addAll(response.body());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<Coupon>> call, Throwable t) {
                // Skips the toast once the controller no longer has an activity, since Toast needs
                // a context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.coupons_load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * position comes from getAdapterPosition at click time, so it can be RecyclerView.NO_POSITION
     * (-1) while the row is being removed.
     */
    void openCoupon(Coupon coupon, int position) {
        if (coupon.isCategory()) {
            // The Long id is narrowed to int because the parent id is stored with putInt.
            ViewUtils.pushController(getActivity(), new CategoriesController().withParentId(coupon.getId().intValue()), coupon.getTitle(), true, false);
        } else {
            // Plain coupons open their details; the click position becomes the transition index.
            ViewUtils.pushController(getActivity(), new CouponDetailsController().setCouponId(coupon.getId()).setTransitionIndex(position), coupon.getTitle(), true, false);
        }
    }

    class CouponsAdapter extends RecyclerView.Adapter<CouponHolder> {

        @NonNull
        @Override
        public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CouponHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CouponHolder holder, int position) {
            Coupon coupon = coupons.get(position);
            holder.title.setText(coupon.getTitle());
            // Categories and coupons without a discount show an empty label. Otherwise only the
            // text before the first dot is kept: "15.50" with "PLN" shows "15 PLN", and "20"
            // without a dot shows "20 PLN".
            holder.discount.setText(coupon.isCategory() || coupon.getDiscount() == null
                    ? "" : coupon.getDiscount().split("\\.", 2)[0] + " " + coupon.getCurrency());
            // With no image URL no load is started, so a recycled holder keeps whatever image it
            // last showed.
            if (coupon.getImage() != null) {
                // Glide is bound to the application context, so these loads are not tied to this
                // controller's lifecycle.
                Glide.with(holder.image.getContext().getApplicationContext()).load(coupon.getImage()).into(holder.image);
            }
            // The position is read when the click happens rather than captured at bind time, so it
            // follows moves made after binding.
            holder.itemView.setOnClickListener(v -> openCoupon(coupon, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }
    }

    /**
     * Looks up the three views of item_coupon once per holder instead of on every bind.
     */
    static class CouponHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView discount;

        CouponHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.coupon_item_image);
            title = itemView.findViewById(R.id.coupon_item_title);
            discount = itemView.findViewById(R.id.coupon_item_discount);
        }
    }
}
