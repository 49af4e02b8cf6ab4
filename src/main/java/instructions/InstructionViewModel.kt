package instructions

import app.base.BasePresenter
import com.ar.privivik.anime.drawsketch.picture.paper.screen.instructions.InstructionActivity

/** The instructions screen's presenter: the binding's clicks act on its host, the screen. */
class InstructionViewModel(activity: InstructionActivity, host: InstructionActivity) :
    BasePresenter<InstructionActivity>(activity, host)
