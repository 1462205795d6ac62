/* Stand-in for the live classroom SDK's courseware component contract; none is made. */
package lib.live.edu.component.courseware;

public interface ICoursewareComponent {
}
