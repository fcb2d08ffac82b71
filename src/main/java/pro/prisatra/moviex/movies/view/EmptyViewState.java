package pro.prisatra.moviex.movies.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

// View state for a view that declares no commands.
public class EmptyViewState extends MvpViewState<MvpView> implements MvpView {
}
