// Stands in for the User Messaging Platform's consent information (reset is all the app calls).
package com.google.android.ump;

public class ConsentInformation {
    public void reset() {
    }
}
