// Stand-in for AndroidAutoSize's CancelAdapt: marker for activities kept out of adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
