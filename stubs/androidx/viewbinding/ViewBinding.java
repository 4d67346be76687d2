// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which no registry here serves.
// Only the member that the app's binding classes use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
