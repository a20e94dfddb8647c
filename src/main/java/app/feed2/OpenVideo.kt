package app.feed2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import attachment.Urls
import basefragment.BaseFragment

/** Opens the video full screen in app.player.fragment.VideoPlayerFragment (made by the container's FragmentFactory), from [currentTime] ms when given. */
internal fun BaseFragment<*>.openVideo(urls: Urls, currentTime: Long?) =
    navigateTo(ScreenFactory.create(object : ScreenFactory {
        override fun create(argument: FragmentFactory): Fragment =
            argument.instantiate(ScreenFactory::class.java.classLoader!!, "app.player.fragment.VideoPlayerFragment")
                .apply { arguments = bundleOf("videoUrl" to urls, "TimeToPlayFromTag" to currentTime) }
    }))
