/*
 * Base fragment that lays a state view over a chosen container and pushes screens into
 * fragment_container. The state view shows either progress or an error message with retry. It is
 * inflated once and reused: showLoading stores the container id, and showState fills in the texts.
 * attachStateView adds it once the fragment's view exists, and otherwise onViewCreated adds it
 * later. showContent detaches it, and retry calls onReload.
 */
package com.taldarel.traveltips.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldarel.traveltips.luoyang.R;

/**
 * Base of the app's fragments: a loading or error view laid over a container of the layout, and
 * the screens pushed into fragment_container.
 */
public class BaseListFragment extends Fragment {

    /**
     * Container inside the fragment's view that receives the state view. Only showLoading sets it,
     * so showError expects a showLoading to have come first.
     */
    private int stateContainerId;
    private View stateView;

    /**
     * May be called from onCreateView, before the view is returned; the state view is then laid
     * over the container in onViewCreated.
     */
    public void showLoading(int containerId) {
        stateContainerId = containerId;
        showState(null);
    }

    /**
     * Shows the message with a retry button that calls onReload.
     */
    public void showError(String message) {
        showState(message);
    }

    public void showContent() {
        if (stateView != null && stateView.getParent() != null) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        // Nulling it makes the next showLoading or showError inflate a fresh view.
        stateView = null;
    }

    /**
     * Called by the retry button of the error view.
     */
    public void onReload(Context context) {
    }

    private void showState(String errorMessage) {
        if (stateView == null) {
            // Inflated without a parent so attachStateView can add it to whichever container is
            // stored.
            stateView = LayoutInflater.from(getActivity()).inflate(R.layout.state_view, null);
            stateView.findViewById(R.id.state_retry).setOnClickListener(new ReloadClickListener(this));
        }
        boolean failed = errorMessage != null;
        stateView.findViewById(R.id.state_progress).setVisibility(failed ? View.GONE : View.VISIBLE);
        stateView.findViewById(R.id.state_retry).setVisibility(failed ? View.VISIBLE : View.GONE);
        TextView messageView = (TextView) stateView.findViewById(R.id.state_message);
        // A null message means loading: progress on, retry off, loading text. Any other message,
        // even an empty one, means error.
        messageView.setText(failed ? errorMessage : getString(R.string.loading_text));
        attachStateView();
    }

    private void attachStateView() {
        View root = getView();
        // The getParent check stops a repeated showLoading or showError from adding the same view
        // twice, which ViewGroup rejects. A null root means onCreateView has not returned yet.
        if (stateView != null && stateView.getParent() == null && root != null) {
            ViewGroup container = (ViewGroup) root.findViewById(stateContainerId);
            container.addView(stateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attachStateView();
    }

    /**
     * Pushes the fragment over the current screen in fragment_container; back pops it.
     */
    public void showFragment(Fragment fragment, Bundle arguments) {
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        // Adds over the current screen instead of replacing it, tagged with the class name so
        // findFragmentByTag can find it by that name.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, getFragmentName(fragment))
                .addToBackStack(null)
                .commit();
    }

    public void goBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public String getFragmentName() {
        return getFragmentName(this);
    }

    private static String getFragmentName(Fragment fragment) {
        return fragment.getClass().getName();
    }
}
