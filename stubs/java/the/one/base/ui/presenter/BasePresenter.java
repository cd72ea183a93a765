package the.one.base.ui.presenter;

// Stand-in for the the.one.base library's BasePresenter: holds the view it is attached to.
public class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * Null once the view is detached.
     */
    public V getView() {
        return view;
    }
}
