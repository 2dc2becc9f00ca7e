// Stand-in for Tinkers' Construct's tool definition: the parts a tool is made of.
package slimeknights.tconstruct.library.tools.definition;

import java.util.List;

import slimeknights.tconstruct.library.tools.part.ToolPartItem;

public record ToolDefinition(List<ToolPartItem> parts) {
}
