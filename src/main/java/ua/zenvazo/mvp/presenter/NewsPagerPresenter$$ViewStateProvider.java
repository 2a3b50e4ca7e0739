/*
 * Supplies the NewsPagerView$$State instance that Moxy uses as the view state of
 * NewsPagerPresenter, recording view commands for replay.
 */
package ua.zenvazo.mvp.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ua.zenvazo.mvp.view.NewsPagerView$$State;

public class NewsPagerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsPagerView$$State();
    }
}
