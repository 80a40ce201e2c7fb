// Stand-in for the B4A AppCompat library's dark toolbar (not served by any registry): the same
// androidx Toolbar as the light one; the layout gives it its dark colours.
package de.qualalor.objects.appcompat;

public class ACToolbarDarkWrapper extends ACToolbarLightWrapper {
}
