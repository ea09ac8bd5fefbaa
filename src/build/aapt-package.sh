#!/usr/bin/env bash
# Compile the app's resources together with the res/ of every unpacked AAR, using Debian's aapt (v1).
# Produces:
#   $BUILD/generated-sources/r/**/R.java  R for the app package AND every AAR package (--extra-packages)
#   $BUILD/aapt/resources.ap_             the binary resource APK that Robolectric loads
#   $BUILD/aapt/AndroidManifest.xml       the manifest Robolectric reads (the app's own; no merging)
# Usage: aapt-package.sh <basedir> <build dir> <framework-res.apk> [skip-res globs]
#   skip-res globs: comma-separated globs of unpacked-AAR directory names (groupId.artifactId-version)
#   whose res/ is NOT given to aapt (their package still gets an R class). Used for AndroidX AARs:
#   they are renamed copies of support-library AARs whose same-named resources already come from
#   the support library, and aapt rejects the pair ("already defined with incompatible format").
set -euo pipefail

BASEDIR=$1
BUILD=$2
FRAMEWORK=$3
SKIP_RES=${4-}
AAR_DIR=$BUILD/aar/main
GEN=$BUILD/generated-sources/r
OUT=$BUILD/aapt
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() {   # print the package="..." attribute of an AndroidManifest.xml
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}

APP_PKG=$(manifest_package "$MANIFEST")
res_args=()
[ -d "$BASEDIR/src/main/res" ] && res_args+=(-S "$BASEDIR/src/main/res")
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args+=(-A "$BASEDIR/src/main/assets")
pkgs=()
if [ -d "$AAR_DIR" ]; then
  for aar in "$AAR_DIR"/*/; do
    aar=${aar%/}
    [ -f "$aar/AndroidManifest.xml" ] || continue
    pkg=$(manifest_package "$aar/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
      case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
    fi
    skip=
    IFS=, read -r -a globs <<< "$SKIP_RES"
    for g in "${globs[@]-}"; do
      # shellcheck disable=SC2053
      [ -n "$g" ] && [[ $(basename "$aar") == $g ]] && skip=1
    done
    if [ -n "$skip" ]; then echo "aapt: not linking res/ of $(basename "$aar") (skip-res)"; continue; fi
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  done
fi
extra=$(IFS=:; echo "${pkgs[*]-}")

rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"

cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${asset_args[@]}"
     -J "$GEN" -F "$OUT/resources.ap_")
[ -n "$extra" ] && cmd+=(--extra-packages "$extra")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
echo "aapt: app package $APP_PKG, ${#pkgs[@]} library packages, $(( ${#res_args[@]} / 2 )) res dirs"
"${cmd[@]}"
