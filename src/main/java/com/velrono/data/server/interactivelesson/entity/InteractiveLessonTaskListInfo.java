package com.velrono.data.server.interactivelesson.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InteractiveLessonTaskListInfo {

    public InteractiveLessonInfo lesson;
    /**
     * Mapped from the JSON key "task_list".
     */
    @SerializedName("task_list")
    public List<InteractiveLessonTaskInfo> taskList;

    public InteractiveLessonInfo getLesson() {
        return lesson;
    }

    public List<InteractiveLessonTaskInfo> getTaskList() {
        return taskList;
    }

    public void setLesson(InteractiveLessonInfo lesson) {
        this.lesson = lesson;
    }

    public void setTaskList(List<InteractiveLessonTaskInfo> taskList) {
        this.taskList = taskList;
    }

}
