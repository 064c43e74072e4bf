package com.lordera.oileshopbuyer.bean;

/**
 * Carries one flag. It can still change through setIssue after construction.
 */
public class IssueEvent {
    private boolean isIssue;

    public IssueEvent(boolean isIssue) {
        this.isIssue = isIssue;
    }

    public boolean isIssue() {
        return isIssue;
    }

    public void setIssue(boolean issue) {
        isIssue = issue;
    }
}
