package com.quavatec.android.client.model;

import java.util.List;

/**
 * Security questions offered at registration, in three lists to choose one from each.
 */
public class Question extends Error {

    private List<ListBean> firstList;
    private List<ListBean> secondList;
    private List<ListBean> thirdList;

    public List<ListBean> getFirstList() {
        return firstList;
    }

    public List<ListBean> getSecondList() {
        return secondList;
    }

    public List<ListBean> getThirdList() {
        return thirdList;
    }

    public static class ListBean {
        private int questionId;
        private String question;

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestion() {
            return question;
        }
    }

    /**
     * An answer sent to the server.
     */
    public static class Answer {
        public int questionId;
        public String answer;

        public Answer() {
        }
    }
}
