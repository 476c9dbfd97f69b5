/*
 * Shows the quiz list. On every attach it registers for QuizClosedEvent and requests the quizzes,
 * and each response replaces the list, hides the spinner and shows an empty message when nothing
 * came. A tap on a row pushes the intro for that quiz; since registration lasts from attach to
 * detach, a closed-quiz event reloads only while the screen is attached.
 */
package mobi.telvonia.pszczew.controllers.quiz.list;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;
import app.ui.model.ScreenTransition;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.controllers.quiz.details.ControllerQuizIntro;
import mobi.telvonia.pszczew.controllers.quiz.list.event.QuizClosedEvent;
import mobi.telvonia.pszczew.controllers.quiz.list.model.QuizData;
import mobi.telvonia.pszczew.utils.ApiUtils;
import mobi.telvonia.pszczew.utils.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The quizzes of quizzes/list; a tap opens the quiz intro. The list loads on every attach and
 * again when a quiz is closed.
 */
public class QuizListController extends Controller implements Callback<List<QuizData>> {
    /**
     * Read directly by the inner adapter; replaced on each response, while a failure keeps the old
     * contents.
     */
    private final List<QuizData> quizzes = new ArrayList<>();
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyText;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.quiz_list_controller, container, false);
        recyclerView = view.findViewById(R.id.quiz_list_recycler);
        progressBar = view.findViewById(R.id.quiz_list_progress);
        emptyText = view.findViewById(R.id.quiz_list_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The adapter is an inner class reading quizzes, so no data is passed to it.
        recyclerView.setAdapter(new QuizAdapter());
        ViewUtils.setFont(ViewUtils.FontStyle.regular, emptyText);
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Registering on attach and unregistering on detach keeps the pair balanced; EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // Loading here refreshes the list each time the screen comes back into view.
        loadQuizzes();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadQuizzes may touch the progress bar directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuizClosedEvent event) {
        loadQuizzes();
    }

    private void loadQuizzes() {
        progressBar.setVisibility(View.VISIBLE);
        JsonObject params = ApiUtils.createParams(getApplicationContext());
        // This controller is the callback; Retrofit on Android delivers it on the main thread.
        ApiClient.createService(ApiService.class).getQuizzes(params).enqueue(this);
    }

    @Override
    public void onResponse(@NonNull Call<List<QuizData>> call, @NonNull Response<List<QuizData>> response) {
        // A response that arrives after the view is gone updates nothing.
        if (getView() == null) return;
        progressBar.setVisibility(View.GONE);
        // Cleared before the check, so a null body or a rejected code leaves an empty list and
        // shows the empty message.
        quizzes.clear();
        if (response.body() != null && ApiUtils.checkResponseCode(response.code(), getApplicationContext())) {
            quizzes.addAll(response.body());
        }
        emptyText.setVisibility(quizzes.isEmpty() ? View.VISIBLE : View.GONE);
        // A full refresh, since the whole list was replaced.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onFailure(@NonNull Call<List<QuizData>> call, @NonNull Throwable t) {
        Log.e("QuizListController", "failure", t);
        // A failure keeps the quizzes shown before; the empty text appears only if there were
        // none.
        if (getView() == null) return;
        progressBar.setVisibility(View.GONE);
        emptyText.setVisibility(quizzes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * getActivity must be a MainActivity or the cast throws; the intro is pushed under the tag
     * ControllerQuizIntro.
     */
    private void openQuiz(QuizData quiz) {
        ((MainActivity) getActivity()).pushController(new ScreenTransition(
                new ControllerQuizIntro().withQuiz(quiz), "ControllerQuizIntro", false, false));
    }

    private class QuizAdapter extends RecyclerView.Adapter<QuizHolder> {
        @NonNull
        @Override
        public QuizHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new QuizHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull QuizHolder holder, int position) {
            // The click listener captures this quiz, so each rebind replaces it with the new row's
            // quiz.
            QuizData quiz = quizzes.get(position);
            holder.title.setText(quiz.getTitle());
            // Glide is bound to the application context here, so loads follow the application
            // lifecycle rather than this controller's.
            Glide.with(getApplicationContext()).load(quiz.getImageUrl()).apply(RequestOptions.centerCropTransform()).into(holder.image);
            holder.itemView.setOnClickListener(v -> openQuiz(quiz));
        }

        @Override
        public int getItemCount() {
            return quizzes.size();
        }
    }

    /**
     * Static, so holders keep no reference to the controller; styling runs once when each holder
     * is made, not on every bind.
     */
    private static class QuizHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        QuizHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.quiz_item_title);
            image = itemView.findViewById(R.id.quiz_item_image);
            itemView.setBackgroundColor(ViewUtils.getColor(itemView.getContext(), ViewUtils.ThemeColor.kolor2));
            ViewUtils.setFont(ViewUtils.FontStyle.bold, title);
            ViewUtils.applyDefaultStyle(itemView.getContext(), title);
        }
    }
}
