/*
 * Creates view models from a map of classes to providers, for use as a ViewModelProvider factory.
 * An exact class key is tried first, and otherwise a key that is a subclass of the requested class
 * can supply it.
 */
package app.doodle.common.arch;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> provider = creators.get(modelClass);
        if (provider == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                // With no exact key, the last entry in the map's iteration order whose key is
                // assignable to modelClass wins, because each later match overwrites the provider
                // chosen so far.
                provider = (modelClass.isAssignableFrom(entry.getKey()) ? entry.getValue() : provider);
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("Uknown model class=" + modelClass);
        }
        T viewModel = (T) provider.get();
        return modelClass.cast(viewModel);
    }

}
