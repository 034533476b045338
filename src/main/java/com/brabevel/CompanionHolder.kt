/*
 * Its only constructor is private, so nothing outside the class can create it.
 */
package com.brabevel

class CompanionHolder private constructor()
