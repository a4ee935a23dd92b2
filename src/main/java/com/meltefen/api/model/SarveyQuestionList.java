/*
 * Object tree for a survey question response read through the Simple XML framework. Body holds
 * CustSurveyRequestResponse, which holds a ReturnObj, whose Response carries an error message, an
 * error code and one QuestionInfo. Each level is a private field with a getter and setter. Callers
 * reach the question by chaining getBody, getCustSurveyRequestResponse, getReturn, getResponse and
 * getQuestionInfo. No getter creates a missing level, so a null at any step has to be checked.
 */
package com.meltefen.api.model;

import org.simpleframework.xml.Element;

/**
 * Survey Question id and related data
 */
public class SarveyQuestionList {

    private Body Body;

    public Body getBody() {
        return this.Body;
    }

    public void setBody(Body Body) {
        this.Body = Body;
    }

    /**
     * Body and CustSurveyRequestResponse do not override toString, so only the levels from
     * ReturnObj down print their contents.
     */
    public static class Body {

        private CustSurveyRequestResponse CustSurveyRequestResponse;

        public CustSurveyRequestResponse getCustSurveyRequestResponse() {
            return this.CustSurveyRequestResponse;
        }

        public void setCustSurveyRequestResponse(CustSurveyRequestResponse CustSurveyRequestResponse) {
            this.CustSurveyRequestResponse = CustSurveyRequestResponse;
        }

        public static class CustSurveyRequestResponse {

            /**
             * The field cannot be named return, which is a Java keyword, so the annotation
             * supplies that XML element name and maps it onto Return.
             */
            @Element(name = "return")
            private ReturnObj Return;

            public ReturnObj getReturn() {
                return this.Return;
            }

            public void setReturn(ReturnObj Return) {
                this.Return = Return;
            }

            public static class ReturnObj {

                private Response Response;

                public Response getResponse() {
                    return this.Response;
                }

                public void setResponse(Response Response) {
                    this.Response = Response;
                }

                /**
                 * toString nests the child's toString, so printing a ReturnObj shows the whole
                 * Response and QuestionInfo in ClassPojo [...] form.
                 */
                @Override
                public String toString() {
                    return "ClassPojo [Response = " + Response + "]";
                }

                /**
                 * ErrorCode and ErrorMessage are kept as strings; nothing here interprets them or
                 * decides success from them.
                 */
                public static class Response {

                    private String ErrorMessage;
                    /**
                     * A single QuestionInfo, not a list, so a response is read as carrying one
                     * question.
                     */
                    private QuestionInfo QuestionInfo;
                    private String ErrorCode;

                    public String getErrorMessage() {
                        return this.ErrorMessage;
                    }

                    public void setErrorMessage(String ErrorMessage) {
                        this.ErrorMessage = ErrorMessage;
                    }

                    public QuestionInfo getQuestionInfo() {
                        return this.QuestionInfo;
                    }

                    public void setQuestionInfo(QuestionInfo QuestionInfo) {
                        this.QuestionInfo = QuestionInfo;
                    }

                    public String getErrorCode() {
                        return this.ErrorCode;
                    }

                    public void setErrorCode(String ErrorCode) {
                        this.ErrorCode = ErrorCode;
                    }

                    @Override
                    public String toString() {
                        return "ClassPojo [ErrorMessage = " + ErrorMessage + ", QuestionInfo = " + QuestionInfo + ", ErrorCode = " + ErrorCode + "]";
                    }

                    /**
                     * Holds only the id, the English and Arabic question text and the correct
                     * answer; unlike QuizListModel it has no option fields.
                     */
                    public static class QuestionInfo {

                        private String QstID;
                        private String QuestionEN;
                        private String QuestionAR;
                        private String CorrectAnswer;

                        public String getQstID() {
                            return this.QstID;
                        }

                        public void setQstID(String QstID) {
                            this.QstID = QstID;
                        }

                        public String getQuestionEN() {
                            return this.QuestionEN;
                        }

                        public void setQuestionEN(String QuestionEN) {
                            this.QuestionEN = QuestionEN;
                        }

                        public String getQuestionAR() {
                            return this.QuestionAR;
                        }

                        public void setQuestionAR(String QuestionAR) {
                            this.QuestionAR = QuestionAR;
                        }

                        public String getCorrectAnswer() {
                            return this.CorrectAnswer;
                        }

                        public void setCorrectAnswer(String CorrectAnswer) {
                            this.CorrectAnswer = CorrectAnswer;
                        }

                        /**
                         * Field values are concatenated directly, so null fields print as the word
                         * null.
                         */
                        @Override
                        public String toString() {
                            return "ClassPojo [QstID = " + QstID + ", QuestionEN = " + QuestionEN + ", QuestionAR = " + QuestionAR + ", CorrectAnswer = " + CorrectAnswer + "]";
                        }
                    }
                }
            }
        }
    }
}
