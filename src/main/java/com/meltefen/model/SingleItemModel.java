/*
 * Holds one multiple-choice question: an ID, question text in EN and AR, the correct answer, an
 * option count and up to four options, each in EN and AR. All values are strings in public fields,
 * readable directly or through paired getters and setters. One constructor fills every field in a
 * fixed order, and a no-argument constructor leaves them all null for later assignment.
 */
package com.meltefen.model;

public class SingleItemModel {

    /**
     * Every field is public, so the getters and setters are one way of access among two, and code
     * may read or write the fields directly.
     */
    public String QstID;
    public String QuestionEN;
    public String QuestionAR;
    /**
     * CorrectAnswer and NumberOfOption are plain strings, and nothing here checks that the answer
     * matches an option or that the count lies between one and four.
     */
    public String CorrectAnswer;
    public String NumberOfOption;
    /**
     * Options come in EN/AR pairs numbered 1 to 4, and slots a question does not use can stay
     * null.
     */
    public String OptionEN_1;
    public String OptionAR_1;
    public String OptionEN_2;
    public String OptionAR_2;
    public String OptionEN_3;
    public String OptionAR_3;
    public String OptionEN_4;
    public String OptionAR_4;

    public String getQstID() {
        return QstID;
    }

    /**
     * The setters assign capitalised fields from lowercase parameters, so no this. qualifier is
     * needed.
     */
    public void setQstID(String qstID) {
        QstID = qstID;
    }

    public String getQuestionEN() {
        return QuestionEN;
    }

    public void setQuestionEN(String questionEN) {
        QuestionEN = questionEN;
    }

    public String getQuestionAR() {
        return QuestionAR;
    }

    public void setQuestionAR(String questionAR) {
        QuestionAR = questionAR;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        CorrectAnswer = correctAnswer;
    }

    public String getNumberOfOption() {
        return NumberOfOption;
    }

    public void setNumberOfOption(String numberOfOption) {
        NumberOfOption = numberOfOption;
    }

    public String getOptionEN_1() {
        return OptionEN_1;
    }

    public void setOptionEN_1(String optionEN_1) {
        OptionEN_1 = optionEN_1;
    }

    public String getOptionAR_1() {
        return OptionAR_1;
    }

    public void setOptionAR_1(String optionAR_1) {
        OptionAR_1 = optionAR_1;
    }

    public String getOptionEN_2() {
        return OptionEN_2;
    }

    public void setOptionEN_2(String optionEN_2) {
        OptionEN_2 = optionEN_2;
    }

    public String getOptionAR_2() {
        return OptionAR_2;
    }

    public void setOptionAR_2(String optionAR_2) {
        OptionAR_2 = optionAR_2;
    }

    public String getOptionEN_3() {
        return OptionEN_3;
    }

    public void setOptionEN_3(String optionEN_3) {
        OptionEN_3 = optionEN_3;
    }

    public String getOptionAR_3() {
        return OptionAR_3;
    }

    public void setOptionAR_3(String optionAR_3) {
        OptionAR_3 = optionAR_3;
    }

    public String getOptionEN_4() {
        return OptionEN_4;
    }

    public void setOptionEN_4(String optionEN_4) {
        OptionEN_4 = optionEN_4;
    }

    public String getOptionAR_4() {
        return OptionAR_4;
    }

    public void setOptionAR_4(String optionAR_4) {
        OptionAR_4 = optionAR_4;
    }

    /**
     * All thirteen parameters are Strings, so swapping two of them, such as an EN and an AR
     * option, still compiles. The order is ID, question EN, question AR, correct answer, option
     * count, then each option's EN followed by its AR.
     */
    public SingleItemModel(String qstID, String questionEN, String questionAR, String correctAnswer, String numberOfOption, String optionEN_1, String optionAR_1, String optionEN_2, String optionAR_2, String optionEN_3, String optionAR_3, String optionEN_4, String optionAR_4)
    {
        QstID = qstID;
        QuestionEN = questionEN;
        QuestionAR = questionAR;
        CorrectAnswer = correctAnswer;
        NumberOfOption = numberOfOption;
        OptionEN_1 = optionEN_1;
        OptionAR_1 = optionAR_1;
        OptionEN_2 = optionEN_2;
        OptionAR_2 = optionAR_2;
        OptionEN_3 = optionEN_3;
        OptionAR_3 = optionAR_3;
        OptionEN_4 = optionEN_4;
        OptionAR_4 = optionAR_4;
    }

    /**
     * Leaves every field null; callers fill it through the setters or the public fields.
     */
    public SingleItemModel()
    {

    }
}
