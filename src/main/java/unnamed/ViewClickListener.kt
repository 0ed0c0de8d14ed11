package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dravelin.pixaloop.projects.view.CreateNewProjectAdapter
import com.dravelin.pixaloop.projects.view.ProjectsFragment
import com.dravelin.pixaloop.projects.view.ProjectsResultConsumer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.schedulers.Schedulers

/**
 * Id 0 notifies the adapter, 1 reloads packs and projects, and any other id acts as a back press.
 */
class ViewClickListener(val target: Any?, val id: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when(id) {
      0 -> {
        val ctx = target as CreateNewProjectAdapter
        ctx.onItemClick.invoke()
      }

      1 -> {
        val ctx = target as ProjectsFragment
        // The !! throws if the fragment's view model has not been set yet.
        ctx.projectsViewModel!!.run {
          val packsSingle = SingleDoOnError(
              remoteAssetsManager.fetchPackDescriptors()
                  .v(Schedulers.c)
                  .q(AndroidSchedulers.b()),
              RoleDispatcher.DO_ON_ERROR)
          val observer = ConsumerSingleObserver(RoleDispatcher.ON_SUCCESS, RoleDispatcher.ON_ERROR)
          // Each subscription is added to disposables right after it starts, so clearing
          // disposables stops both loads.
          packsSingle.a(observer)
          disposables.c(observer)

          val projectsFlowable = remoteProjectsManager.run { Single.e(localProjects(), remoteProjects()) }
              .n(Schedulers.c)
              .g(AndroidSchedulers.b())
          val subscriber = LambdaSubscriber(ProjectsResultConsumer(this, 0), ProjectsResultConsumer(this, 1))
          // Local and remote project lists are combined into one stream before the consumers see
          // them.
          projectsFlowable.k(subscriber)
          disposables.c(subscriber)
        }
      }

      else -> {
        val ctx = target as FragmentActivity
        ctx.onBackPressed()
      }

    }
  }
}
