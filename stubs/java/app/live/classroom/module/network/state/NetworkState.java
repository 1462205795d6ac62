/* Stand-in for the live classroom SDK's network states: On (connected), Off, and After (connected again). */
package app.live.classroom.module.network.state;

public enum NetworkState {
    On, Off, After
}
