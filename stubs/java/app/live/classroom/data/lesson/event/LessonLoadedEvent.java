/* Stand-in for the live classroom SDK's event that the lesson was loaded, posted when the room has entered the class. */
package app.live.classroom.data.lesson.event;

public class LessonLoadedEvent {

    /** The lesson loaded. */
    public static class Lesson {
        public long id;
    }

    private final Lesson lesson = new Lesson();

    public LessonLoadedEvent(long lessonId) {
        lesson.id = lessonId;
    }

    public Lesson getLesson() {
        return lesson;
    }
}
