package com.mirovio.model;

/** The sign-up and Google sign-in answer: the same shape as the login answer. */
public class RegisterModel extends LoginModel {
}
