// Stand-in for Android-PickerView 3.x (not served): an option that names its own text in the picker.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
