/*
 * Serializable icon entry whose equals and hashCode cover all three fields, the selected flag
 * included.
 */
package model;

import java.io.Serializable;
import java.util.Objects;

/** A border icon: its drawable id (IconData.icons), its name and whether it is selected. */
public class IconModel implements Serializable {
    public int icon;
    public String name;
    public boolean selected;

    public IconModel(int icon, String name, boolean selected) {
        this.icon = icon;
        this.name = name;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IconModel)) {
            return false;
        }
        IconModel other = (IconModel) o;
        return icon == other.icon && selected == other.selected && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals. They are mutable, so changing one while the entry
        // sits in a HashSet or as a HashMap key strands it under its old hash.
        return Objects.hash(icon, name, selected);
    }
}
