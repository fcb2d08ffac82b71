/*
 * Turns app actions into Android intents: store listings, a feedback mail, YouTube videos, movie
 * sharing and a translation page open as activities, while like, dislike and hide requests go to
 * LikerService as a "type" and an "id" extra. Launches that use an app URI scheme fall back to a
 * web URI when no activity handles the first one.
 */
package pro.prisatra.moviex.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.util.Locale
import pro.prisatra.moviex.R
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.platform.service.LikerService

/**
 * locale supplies the language code appended to shared movie links.
 */
class IntentLauncher(private val locale: Locale, context: Context) {

  /**
   * Tries the market: scheme first, and on ActivityNotFoundException opens the same listing as a
   * web page; a failure of that second launch is not caught here.
   */
  private fun openStoreListing(context: Context?, id: String) {
    try {
      context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
    } catch (e: android.content.ActivityNotFoundException) {
      context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
    }
  }

  fun openUnlockerStore(context: Context?) {
    openStoreListing(context, "pro.prisatra.moviex.unlocker")
  }

  fun sendFeedback(context: Context?) {
    val intent = Intent(Intent.ACTION_SEND).apply {
      type = "text/plain"
      putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
    }
    context?.startActivity(
      Intent.createChooser(intent, context?.resources!!.getString(R.string.title_feedback)))
  }

  /**
   * Two fallbacks in order: the vnd.youtube: scheme for an installed app, then the watch page over
   * HTTP, and a long toast with the not-installed message appears only when neither has a handler.
   */
  fun openYoutubeVideo(context: Context?, id: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id"))
    try {
      context?.startActivity(intent)
    } catch (ex: android.content.ActivityNotFoundException) {
      try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$id"))
        context?.startActivity(intent)
      } catch (ex: android.content.ActivityNotFoundException) {
        Toast.makeText(
          context,
          context?.getString(R.string.error_youtube_not_installed),
          Toast.LENGTH_LONG
        ).show()
      }
    }
  }

  fun openAppStore(context: Context?) {
    openStoreListing(context, "pro.prisatra.moviex")
  }

  /**
   * LikerService tells the three movie actions apart only by the "type" string, here "dislike",
   * with the movie id passed as a Long extra.
   */
  fun dislikeMovie(context: Context?, movieId: Long) {
    val intent = Intent(context, LikerService::class.java).apply {
      putExtra("type", "dislike")
      putExtra("id", movieId)
    }
    context?.startService(intent)
  }

  fun hideMovie(context: Context?, movieId: Long) {
    val intent = Intent(context, LikerService::class.java).apply {
      putExtra("type", "hide")
      putExtra("id", movieId)
    }
    context?.startService(intent)
  }

  fun likeMovie(context: Context?, movieId: Long) {
    val intent = Intent(context, LikerService::class.java).apply {
      putExtra("type", "like")
      putExtra("id", movieId)
    }
    context?.startService(intent)
  }

  /**
   * The shared text is title, description and a movie page link on separate lines; the link's
   * language parameter is the locale's language code, e.g. "en" for an English locale.
   */
  fun shareMovie(context: Context?, movie: Movie) {
    val text = movie.title +
        "\n" + movie.description +
        "\nhttps://www.themoviedb.org/movie/${movie.id}?language=${locale.language}"
    val intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, text)
      type = "text/plain"
    }
    // A chooser makes the user pick the receiving app each time, rather than using a saved
    // default.
    context?.startActivity(
      Intent.createChooser(intent, context?.resources!!.getText(R.string.action_share)))
  }

  fun openTranslationProject(context: Context?) {
    val intent = Intent(
      Intent.ACTION_VIEW,
      Uri.parse("https://translations.example/collaboration/project?id=PROJECT_ID")
    )
    context?.startActivity(intent)
  }
}
