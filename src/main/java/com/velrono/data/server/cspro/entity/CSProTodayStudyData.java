/*
 * Holds today's study progress as finished values beside their targets, plus a count of peers
 * outperformed. The class only stores and returns these ints; any completion ratio, such as 3 of 5
 * knowledge points, must be computed by the caller, and the unit of the study lengths is not fixed
 * here.
 */
package com.velrono.data.server.cspro.entity;

public class CSProTodayStudyData {
    public int fightingNum; //击败同期人数
    public int finishKnowledgeCount; //今日完成的知识点数量
    public int finishStudyLength; //今日完成的学习时长
    public int targetKnowledgeCount; //今日应该完成的知识点数量
    public int targetStudyLength; //今日应该完成的学习时长

    public int getFightingNum() {
        return fightingNum;
    }

    public int getFinishKnowledgeCount() {
        return finishKnowledgeCount;
    }

    public int getFinishStudyLength() {
        return finishStudyLength;
    }

    public int getTargetKnowledgeCount() {
        return targetKnowledgeCount;
    }

    public int getTargetStudyLength() {
        return targetStudyLength;
    }

    public void setFightingNum(int fightingNum) {
        this.fightingNum = fightingNum;
    }

    public void setFinishKnowledgeCount(int finishKnowledgeCount) {
        this.finishKnowledgeCount = finishKnowledgeCount;
    }

    public void setFinishStudyLength(int finishStudyLength) {
        this.finishStudyLength = finishStudyLength;
    }

    public void setTargetKnowledgeCount(int targetKnowledgeCount) {
        this.targetKnowledgeCount = targetKnowledgeCount;
    }

    public void setTargetStudyLength(int targetStudyLength) {
        this.targetStudyLength = targetStudyLength;
    }
}
