package app.doodle.common.arch;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

import timber.log.Timber;

/**
 * Suppresses updates whose value equals the current one, so observers are only notified on a real
 * change.
 */
public class UpdateOnChangeMutableLiveData<T> extends MutableLiveData<T> {

    /**
     * Compares with equals(); two nulls count as unchanged, so re-setting the same mutated
     * instance is also ignored.
     */
    private boolean isValueChanged(@Nullable T value) {
        T oldValue = getValue();
        boolean valueChanged;
        if (oldValue == null) {
            valueChanged = value != null;
        } else {
            valueChanged = !oldValue.equals(value);
        }
        Timber.d("old=%s new=%s changed=%b", oldValue, value, valueChanged);
        return valueChanged;
    }

    /**
     * Call @see #postValue(T)
     * The post lands through setValue, so it is ignored only if the value
     * is unchanged when it lands.
     * @param value The new value
     */
    @Override public void postValue(T value) {
        super.postValue(value);
    }

    /**
     * Call @see #setValue(T)
     * only if the value has changed.
     * Otherwise it's ignored.
     * @param value The new value
     */
    @MainThread @Override public void setValue(T value) {
        if (isValueChanged(value))
            super.setValue(value);
    }
}
