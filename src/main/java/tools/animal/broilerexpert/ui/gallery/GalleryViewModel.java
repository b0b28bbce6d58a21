/*
 * Holds one observable text value, set to a fixed string when the view model is built and handed
 * out read-only.
 */
package tools.animal.broilerexpert.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public GalleryViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    /**
     * Callers get it as LiveData, so they can observe the text but cannot set it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
