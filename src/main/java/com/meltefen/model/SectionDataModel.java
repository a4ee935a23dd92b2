package com.meltefen.model;

/** A section of the quiz screen; NewQuizActivity only keeps a list of them. */
public class SectionDataModel {
}
