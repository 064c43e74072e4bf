package unnamed;

import android.widget.ExpandableListView;

/**
 * The class body is empty; only these entries matter. Each maps an XML attribute to the setter
 * named here, so the method string must match a real setter on the given type.
 */
@AccessScope(AccessScope.Scope.LIBRARY)
@BindingMethodList({
        @BindingMethodEntry(
                attribute = "android:onChildClick",
                method = "setOnChildClickListener",
                type = ExpandableListView.class
        ),
        @BindingMethodEntry(
                attribute = "android:onGroupClick",
                method = "setOnGroupClickListener",
                type = ExpandableListView.class
        ),
        @BindingMethodEntry(
                attribute = "android:onGroupCollapse",
                method = "setOnGroupCollapseListener",
                type = ExpandableListView.class
        ),
        @BindingMethodEntry(
                attribute = "android:onGroupExpand",
                method = "setOnGroupExpandListener",
                type = ExpandableListView.class
        )
})
public class ExpandableListBindings {
}
