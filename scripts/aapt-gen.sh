#!/bin/bash
# Unpacks the AARs that Maven resolved, then generates R.java (app + every AAR package)
# and a binary resource package for Robolectric with Debian's aapt.
# Called by maven-antrun-plugin in generate-sources:  aapt-gen.sh <basedir> <build dir>
# Inputs (written by dependency:list in initialize, in Maven's resolution order):
#   <build>/aars/main.txt  the main AARs, lines "group:artifact:aar:version:scope:/path/to/file.aar"
#   <build>/aars/test.txt  the same for test-only AARs (androidx.test)
set -euo pipefail
base=$1
build=$2
framework=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "aapt-gen.sh: $tool missing: run scripts/install-tools.sh" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "aapt-gen.sh: $framework missing: run scripts/install-tools.sh" >&2; exit 1; }

gen=$build/generated-sources/r
out=$build/aapt
rm -rf "$gen" "$out" "$build/aars/main" "$build/aars/test"
mkdir -p "$gen" "$out"

# 1. unzip each AAR into aars/{main,test}/<groupId.artifactId>/ (keeps resolution order in a list)
unpack() {  # $1 = main|test
  local list=$build/aars/$1.txt g a path name
  mkdir -p "$build/aars/$1"
  : > "$build/aars/$1.order"
  [ -f "$list" ] || return 0
  sed -n 's/^ *\([^: ]*\):\([^: ]*\):aar:.*:\(\/[^:]*\.aar\).*$/\1 \2 \3/p' "$list" |
  while read -r g a path; do
    name=$g.$a            # groupId too: android.arch.core:runtime vs android.arch.lifecycle:runtime
    unzip -qo "$path" -d "$build/aars/$1/$name"
    echo "$name"
  done > "$build/aars/$1.order"
}
unpack main
unpack test

# 2. aapt: app res first (the first -S wins on a clash), then AARs in resolution order.
#    --extra-packages: the package (from its AndroidManifest.xml) of each AAR that needs an R class
resdirs=(-S "$base/src/main/res")
pkgs=()
while read -r name; do
  d=$build/aars/main/$name
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  hasres=no
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ] && hasres=yes
  [ $hasres = yes ] && resdirs+=(-S "$d/res")
  # an R class for this package only if the AAR has resources or its classes use <pkg>.R
  # (in 28.0.0 that is 8 of 31 AARs; R for all 31 packages is 640k lines: +3 s of javac)
  if [ $hasres = yes ] || { [ -f "$d/classes.jar" ] &&
       { unzip -p "$d/classes.jar" '*.class' 2>/dev/null || true; } | grep -aqF "${pkg//.//}/R\$"; }; then
    [[ " ${pkgs[*]} " == *" $pkg "* ]] || pkgs+=("$pkg")   # some AARs share a package
  fi
done < "$build/aars/main.order"
# the app's own library packages whose R is not in the tree (ab.preferences.R is)
pkgs+=(ab.dialogs ab.utils)
extra=$(IFS=:; echo "${pkgs[*]}")
printf '%s\n' "${pkgs[@]}" > "$out/extra-packages.txt"

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

# --auto-add-overlay: every -S after the first is an overlay, without it aapt refuses new names.
# --no-version-vectors: keep vector XML unversioned, as the support library expects.
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$out/resources.ap_"
