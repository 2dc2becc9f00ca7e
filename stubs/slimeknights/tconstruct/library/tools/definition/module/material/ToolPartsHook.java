// Stand-in for Tinkers' Construct's tool parts hook: the parts of a tool definition.
package slimeknights.tconstruct.library.tools.definition.module.material;

import java.util.List;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.part.ToolPartItem;

public final class ToolPartsHook {
    private ToolPartsHook() {
    }

    public static List<ToolPartItem> parts(ToolDefinition definition) {
        return definition.parts();
    }
}
