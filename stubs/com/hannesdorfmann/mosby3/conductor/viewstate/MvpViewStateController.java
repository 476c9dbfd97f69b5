// Stand-in for com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController (mosby's
// Conductor plugin, which is not served): a Conductor Controller that follows mosby's lifecycle.
// The presenter is created with the view and attached to it, detached when the view is destroyed
// and destroyed with the controller; the view state is created before the first attach
// (onNewViewStateInstance), saved with the view and applied again when it is restored
// (onViewStateInstanceRestored).
package com.hannesdorfmann.mosby3.conductor.viewstate;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpViewStateDelegateCallback;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

public abstract class MvpViewStateController<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<V>>
        extends Controller implements MvpView, MvpViewStateDelegateCallback<V, P, VS> {

    protected P presenter;
    protected VS viewState;
    protected boolean restoringViewState = false;

    {
        addLifecycleListener(new MosbyLifecycleListener());
    }

    public MvpViewStateController() {
    }

    @NonNull
    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public VS getViewState() {
        return viewState;
    }

    @Override
    public void setViewState(VS viewState) {
        this.viewState = viewState;
    }

    @Override
    public boolean isRestoringViewState() {
        return restoringViewState;
    }

    @Override
    public void setRestoringViewState(boolean restoringViewState) {
        this.restoringViewState = restoringViewState;
    }

    private class MosbyLifecycleListener extends LifecycleListener {

        private boolean changingConfigurations = false;

        @Override
        public void postCreateView(@NonNull Controller controller, @NonNull View view) {
            if (presenter == null) {
                setPresenter(createPresenter());
            }
            presenter.attachView(getMvpView());
        }

        @Override
        public void preAttach(@NonNull Controller controller, @NonNull View view) {
            if (viewState == null) {
                setViewState(createViewState());
                onNewViewStateInstance();
            }
        }

        @Override
        public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
            changingConfigurations = controller.getActivity() != null
                    && controller.getActivity().isChangingConfigurations();
            presenter.detachView();
        }

        @Override
        public void postDestroy(@NonNull Controller controller) {
            if (presenter != null) {
                presenter.destroy();
            }
        }

        @Override
        public void onSaveViewState(@NonNull Controller controller, @NonNull Bundle outState) {
            if (viewState instanceof RestorableViewState) {
                ((RestorableViewState<?>) viewState).saveInstanceState(outState);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRestoreViewState(@NonNull Controller controller, @NonNull Bundle savedViewState) {
            if (viewState == null) {
                VS created = createViewState();
                if (created instanceof RestorableViewState) {
                    VS restored = (VS) ((RestorableViewState<V>) created).restoreInstanceState(savedViewState);
                    if (restored != null) {
                        setViewState(restored);
                        setRestoringViewState(true);
                        restored.apply(getMvpView(), false);
                        setRestoringViewState(false);
                        onViewStateInstanceRestored(false);
                    }
                }
            } else {
                setRestoringViewState(true);
                viewState.apply(getMvpView(), changingConfigurations);
                setRestoringViewState(false);
                onViewStateInstanceRestored(changingConfigurations);
            }
        }
    }
}
