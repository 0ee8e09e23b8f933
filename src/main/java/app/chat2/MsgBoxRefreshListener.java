package app.chat2;

import java.util.List;

import observer.ConnectionObserver;

public final class MsgBoxRefreshListener implements ConnectionObserver {
  public final MsgBoxFragment presenter;

  public MsgBoxRefreshListener(MsgBoxFragment msgBoxPresenter) {
    this.presenter = msgBoxPresenter;
  }

  @Override
  public final void onChanged(List list) {
    this.presenter.refreshList(false);
  }
}
