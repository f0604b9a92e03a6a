// Stand-in for UnPeekLiveData (KunMinX architecture library): the MutableLiveData base that the app's EventLiveData extends.
package com.kunminx.architecture.ui.callback;

import androidx.lifecycle.MutableLiveData;

public class UnPeekLiveData<T> extends MutableLiveData<T> {
}
