/*
 * Concrete home view model that adds nothing to HomeViewModel and takes its bar provider from the
 * caller.
 */
package com.norrovo.app.shared.home

class HomeViewModelImpl(homeBarProvider: HomeBarProvider) : HomeViewModel(homeBarProvider)
