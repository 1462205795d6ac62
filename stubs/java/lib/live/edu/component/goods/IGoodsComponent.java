/* Stand-in for the live classroom SDK's goods component contract; the SDK stand-in sells no goods, so none is made. */
package lib.live.edu.component.goods;

import com.live.room.component.interact.InteractHost;

public interface IGoodsComponent extends InteractHost {
}
