package ab.utils.ui;

/**
 * A presenter bound to a view V.
 */
public interface IPresenter<V> {
	void destroy();

	void pause();

	void setView(V view);
}
