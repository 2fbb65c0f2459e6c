package ui;

import listeners.BasicListener;

/**
 * View contract for loading, error and bound view model display.
 */
public interface GameView extends BasicListener {


    void showLoading();

    void hideLoading();

    void bind(AppHost.ViewModel viewModel);

    void refresh();

    void showError();

    void dismiss();
}
