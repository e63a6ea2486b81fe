/*
 * Keeps one reusable set of per-block render state for each thread: the block access, state and
 * position being drawn, plus scratch buffers for ambient occlusion, quad bounds, bounds bits,
 * border flags and a mutable colorizer position. getInstance returns the same object on every call
 * from one thread and only re-targets it, so a caller must finish with one block before asking for
 * the next on that thread. Block id, metadata and the breaking-animation flag are worked out on
 * first query and cached until the next reset.
 */
package optifine;

import java.util.BitSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;

public class RenderEnv {
	private int blockId;
	private BlockModelRenderer.AmbientOcclusionFace aoFace;
	private BitSet boundsFlags;
	private IBlockState blockState;
	private BlockPos blockPos;
	private float[] quadBounds;
	private boolean[] borderFlags;
	private IBlockAccess blockAccess;
	// -1 = not yet determined, 0 = no, 1 = yes
	private int breakingAnimation;
	private int metadata;
	private GameSettings gameSettings;
	private BlockPosM colorizerBlockPosM;
	/**
	 * Filled once by the static block before any instance exists; every numeric constant in this
	 * class is read from this table.
	 */
	private static int[] intConstants;

	static {
		initConstants();
	}

	/**
	 * Holds at most one RenderEnv per thread; the raw ThreadLocal makes getInstance cast what get
	 * returns.
	 */
	private static ThreadLocal threadLocalInstance = new ThreadLocal();

	private static void initConstants() {
		intConstants = new int[6];
		intConstants[0] = -1;
		intConstants[1] = 2;
		intConstants[2] = 3;
		intConstants[3] = 0;
		intConstants[4] = 1;
		intConstants[5] = 4;
	}

	private RenderEnv(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
		this.blockId = intConstants[0];
		this.metadata = intConstants[0];
		this.breakingAnimation = intConstants[0];
		this.aoFace = new BlockModelRenderer.AmbientOcclusionFace();
		// Two floats per facing, since intConstants[1] is 2.
		this.quadBounds = new float[EnumFacing.$VALUES$$.length * intConstants[1]];
		this.boundsFlags = new BitSet(intConstants[2]);
		this.colorizerBlockPosM = null;
		this.borderFlags = null;
		this.blockAccess = blockAccess;
		this.blockState = blockState;
		this.blockPos = blockPos;
		this.gameSettings = Config.getGameSettings();
	}

	/**
	 * Only the block inputs, cached values and bounds bits are cleared; quadBounds, aoFace,
	 * borderFlags and colorizerBlockPosM keep old contents for callers to overwrite.
	 */
	private void reset(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
		this.blockAccess = blockAccess;
		this.blockState = blockState;
		this.blockPos = blockPos;
		this.blockId = intConstants[0];
		this.metadata = intConstants[0];
		this.breakingAnimation = intConstants[0];
		this.boundsFlags.clear();
	}

	public IBlockState getBlockState() {
		return this.blockState;
	}

	public int getBlockId() {
		// A negative id means not yet computed, as set by the constructor and reset;
		// BlockStateBase supplies its own id, other states go through their Block.
		if (this.blockId < intConstants[3]) {
			if (this.blockState instanceof BlockStateBase) {
				final BlockStateBase blockStateBase = (BlockStateBase)this.blockState;
				this.blockId = blockStateBase.getBlockId();
			} else {
				this.blockId = Block.getIdFromBlock(this.blockState.getBlock());
			}
		}
		return this.blockId;
	}

	public int getMetadata() {
		if (this.metadata < intConstants[3]) {
			if (this.blockState instanceof BlockStateBase) {
				final BlockStateBase blockStateBase = (BlockStateBase)this.blockState;
				this.metadata = blockStateBase.getMetadata();
			} else {
				this.metadata = this.blockState.getBlock().getMetaFromState(this.blockState);
			}
		}
		return this.metadata;
	}

	/**
	 * Only the first quad is checked; an empty list leaves the flag undecided, so this returns
	 * false and a later call can still decide it.
	 */
	public boolean isBreakingAnimation(final List quads) {
		if ((this.breakingAnimation < intConstants[3]) && (quads.size() > intConstants[3])) {
			final Object quad0 = quads.get(intConstants[3]);
			if (quad0 instanceof BreakingFour) {
				this.breakingAnimation = intConstants[4];
			} else {
				this.breakingAnimation = intConstants[3];
			}
		}
		return this.breakingAnimation == intConstants[4];
	}

	public boolean isBreakingAnimation(BakedQuad quad) {

		if (this.breakingAnimation < intConstants[3]) {
			if (quad instanceof BreakingFour) {
				this.breakingAnimation = intConstants[4];
			} else {
				this.breakingAnimation = intConstants[3];
			}
		}
		return this.breakingAnimation == intConstants[4];
	}

	/**
	 * Reports false until one of the overloads above has decided the flag.
	 */
	public boolean isBreakingAnimation() {
		return this.breakingAnimation == intConstants[4];
	}

	public BitSet getBoundsFlags() {
		return this.boundsFlags;
	}

	public BlockModelRenderer.AmbientOcclusionFace getAoFace() {
		return this.aoFace;
	}

	public float[] getQuadBounds() {
		return this.quadBounds;
	}

	public boolean[] getBorderFlags() {
		// Allocated on first use with four entries and kept across resets.
		if (this.borderFlags == null) {
			this.borderFlags = new boolean[intConstants[5]];
		}
		return this.borderFlags;
	}

	public BlockPosM getColorizerBlockPosM() {
		if (this.colorizerBlockPosM == null) {
			// Created once at 0, 0, 0 and reused, so callers set its coordinates before use.
			this.colorizerBlockPosM = new BlockPosM(intConstants[3], intConstants[3], intConstants[3]);
		}
		return this.colorizerBlockPosM;
	}

	public static RenderEnv getInstance(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
		// A thread's first call builds the instance and stores it; later calls reset that same
		// object.
		RenderEnv renderEnv = (RenderEnv)threadLocalInstance.get();
		if (renderEnv == null) {
			renderEnv = new RenderEnv(blockAccess, blockState, blockPos);
			threadLocalInstance.set(renderEnv);
		} else {
			renderEnv.reset(blockAccess, blockState, blockPos);
		}
		return renderEnv;
	}
}
