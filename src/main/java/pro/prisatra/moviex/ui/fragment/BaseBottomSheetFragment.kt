package pro.prisatra.moviex.ui.fragment

import moxy.MvpBottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: a bottom sheet dialog fragment with Moxy's presenter delegate.
 */
abstract class BaseBottomSheetFragment : MvpBottomSheetDialogFragment()
