/*
 * Supplies the NewsView$$State instance that Moxy uses as the view state of NewsPresenter.
 */
package ua.zenvazo.mvp.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ua.zenvazo.mvp.view.NewsView$$State;

public class NewsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsView$$State();
    }
}
