/*
 * Lists the security questions the user picked, each with its id, text and answer. Only the answer
 * has a setter, so an answer can be changed while the id and text stay read-only.
 */
package com.quavatec.android.client.model;

import java.util.List;

/**
 * The security questions the user chose, with the answers.
 */
public class MyQuestion extends Error {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int questionId;
        private String question;
        private String answer;

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
