/*
 * Delayed task that tells the pull-to-refresh layout held by its handler that refreshing is done.
 */
package webshell.app.main;

class RefreshCompleteRunnable implements Runnable {
    private final PullRefreshHandler pullRefreshHandler;

    RefreshCompleteRunnable(PullRefreshHandler pullRefreshHandler) {
        this.pullRefreshHandler = pullRefreshHandler;
    }

    @Override
    public void run() {
        pullRefreshHandler.refreshLayout.refreshComplete();
    }
}
