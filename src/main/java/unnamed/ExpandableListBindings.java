/*
 * Tells the data binding compiler that four listener attributes on ExpandableListView map to the
 * view's matching setter methods. The class body is empty: the annotations carry all of the
 * information, and the restriction marks it for use inside the same library only.
 */
package unnamed;

import android.widget.ExpandableListView;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
        // Each entry links one XML attribute to a setter taking the listener, so a layout
        // expression for that attribute becomes a call to that setter.
        @BindingMethod(
                attribute = "android:onChildClick",
                method = "setOnChildClickListener",
                type = ExpandableListView.class
        ),
        @BindingMethod(
                attribute = "android:onGroupClick",
                method = "setOnGroupClickListener",
                type = ExpandableListView.class
        ),
        @BindingMethod(
                attribute = "android:onGroupCollapse",
                method = "setOnGroupCollapseListener",
                type = ExpandableListView.class
        ),
        @BindingMethod(
                attribute = "android:onGroupExpand",
                method = "setOnGroupExpandListener",
                type = ExpandableListView.class
        )
})
public class ExpandableListBindings {
}
