/* Stand-in for the live classroom SDK's component base of components that follow the room's connection. */
package app.live.classroom.component.network;

import lib.live.edu.base.component.BaseComponent;

public abstract class NetworkComponent extends BaseComponent {
}
