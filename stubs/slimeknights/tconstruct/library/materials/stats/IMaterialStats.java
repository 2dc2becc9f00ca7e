// Stand-in for Tinkers' Construct's material stats: a stat type whose name, info and description
// lines are built from the stats record's own values, one line each.
package slimeknights.tconstruct.library.materials.stats;

import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public interface IMaterialStats {
    MaterialStatsId getIdentifier();

    default Component getLocalizedName() {
        return Component.m_237110_("stat." + getIdentifier().getNamespace() + "." + getIdentifier().getPath());
    }

    default List<Component> getLocalizedInfo() {
        return lines(false);
    }

    default List<Component> getLocalizedDescriptions() {
        return lines(true);
    }

    /**
     * Tinkers' stats classes each write their own info and description lines with formatted
     * values; this stub passes raw record values as translation arguments instead.
     */
    private List<Component> lines(boolean descriptions) {
        List<Component> lines = new ArrayList<>();
        for (RecordComponent value : getClass().getRecordComponents()) {
            if (value.getType() == MaterialStatsId.class)
                continue;
            String key = "stat." + getIdentifier().getNamespace() + "." + value.getName();
            try {
                lines.add(descriptions ? Component.m_237110_(key + ".description")
                        : Component.m_237110_(key, value.getAccessor().invoke(this)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return lines;
    }
}
