/*
 * View model for previews, built on a plain HomeBarProvider, so only the base route-to-bar mapping
 * applies.
 */
package com.norrovo.app.shared.home

class HomeViewModelPreview : HomeViewModel(HomeBarProvider())
