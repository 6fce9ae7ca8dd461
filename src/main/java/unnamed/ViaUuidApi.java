/*
 * Binds ViaAPIBase's type parameter to UUID and adds no members.
 */
package unnamed;

import com.viaversion.viaversion.ViaAPIBase;

import java.util.UUID;

public class ViaUuidApi extends ViaAPIBase<UUID> {
}
