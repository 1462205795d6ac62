package app.data

import androidx.lifecycle.MutableLiveData

/**
 * Holds a value that views set and observers are told about: the same type as MutableLiveData,
 * so a screen's MutableLiveData can be handed to views declared with this name.
 */
typealias ObservableData<T> = MutableLiveData<T>
